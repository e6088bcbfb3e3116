/*
 * Maps a trigger that links one linkage rule to a device and a spec, together with its event ids.
 */
package com.ai.bss.linkage.model;

import java.util.List;

import jakarta.persistence.*;
import lombok.Data;

@Data
@Entity
@Table(name = "`CB_LINKAGE_RULE_TRIGGER`")
public class Trigger {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long triggerId;

    private Long ruleId;

    private Long deviceId;

    private Long specId;

    /**
     * Each event id is stored as its own EVENT_ID row in CB_TRIGGER_EVENT, joined back by
     * TRIGGER_ID.
     */
    @ElementCollection
    @CollectionTable(name = "`CB_TRIGGER_EVENT`", joinColumns = @JoinColumn(name = "TRIGGER_ID"))
    @Column(name = "EVENT_ID")
    private List<Long> eventIds;
}
