/*
 * Maps a warn rule that points at a linkage rule by id and has its own state flag.
 */
package com.ai.bss.linkage.model;

import jakarta.persistence.*;
import lombok.Data;

@Data
@Entity
@Table(name = "`CB_WARN_RULE`")
public class Warn {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long warnId;

    private Long linkageRuleId;

    private String state;
}
