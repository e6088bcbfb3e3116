/*
 * Reads and removes the triggers of one linkage rule, matched by its ruleId.
 */
package com.ai.bss.linkage.repository;

import com.ai.bss.linkage.model.Trigger;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface TriggerRepository extends JpaRepository<Trigger, Serializable>, JpaSpecificationExecutor {

    List<Trigger> findTriggersByRuleId(Long ruleId);

    /**
     * This derived delete query has to run inside a transaction opened by the caller.
     */
    void deleteByRuleId(Long ruleId);
}
