/*
 * Maps one linkage rule row, keyed by a database-generated identity, with its name, state and
 * creation time.
 */
package com.ai.bss.linkage.model;

import java.util.Date;

import jakarta.persistence.*;
import lombok.Data;

@Data
@Entity
@Table(name = "`CB_LINKAGE_RULE`")
public class LinkageRule {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long ruleId;

    private String ruleName;

    private String state;

    private Date createDate;
}
