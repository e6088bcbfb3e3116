/*
 * Looks up linkage rules through derived queries and two native SQL queries. Each native query
 * joins a rule to its triggers, their trigger events and the warn rule that points at it, keeps
 * rows where both the rule and the warn rule have STATE '1', and returns the newest matching
 * RULE_ID by CREATE_DATE, or null if none; one filters triggers by DEVICE_ID, the other by
 * SPEC_ID.
 */
package com.ai.bss.linkage.repository;

import com.ai.bss.linkage.model.LinkageRule;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;

/**
 * Positional ?1 and ?2 in the native queries bind to the first and second method arguments.
 */
public interface LinkageRuleRepository extends JpaRepository<LinkageRule, Serializable>, JpaSpecificationExecutor {

    /**
     * The parameter is a primitive long, so a null id cannot be passed.
     */
    LinkageRule findLinkageRuleByRuleId(long ruleId);

    /**
     * Counts rules whose name equals the argument exactly; zero means no rule has that name.
     */
    int countByRuleName(String ruleName);

    // 根据deviceId和eventId，返回生效的最新的联动规则中的ruleId
    @Query(value = "select clr.RULE_ID from CB_LINKAGE_RULE clr INNER JOIN CB_LINKAGE_RULE_TRIGGER clrt on clr.RULE_ID = clrt.RULE_ID " +
            "INNER JOIN CB_TRIGGER_EVENT cte on cte.TRIGGER_ID = clrt.TRIGGER_ID INNER JOIN CB_WARN_RULE cwr on cwr.LINKAGE_RULE_ID = clr.RULE_ID " + "where cte.EVENT_ID = ?2 and clrt.DEVICE_ID = ?1 and clr.STATE = '1' and cwr.STATE = '1' ORDER BY clr.CREATE_DATE desc LIMIT 0,1", nativeQuery = true)
    Long findLastLinkageRuleByResourceIdAndEventId(Long resourceId, Long eventId);

    // 根据specId和eventId，返回生效的最新的同类型设备联动规则中的ruleId
    @Query(value = "select clr.RULE_ID from CB_LINKAGE_RULE clr INNER JOIN CB_LINKAGE_RULE_TRIGGER clrt on clr.RULE_ID = clrt.RULE_ID " +
            "INNER JOIN CB_TRIGGER_EVENT cte on cte.TRIGGER_ID = clrt.TRIGGER_ID INNER JOIN CB_WARN_RULE cwr on cwr.LINKAGE_RULE_ID = clr.RULE_ID " +
            "where cte.EVENT_ID = ?2 and clrt.SPEC_ID = ?1 and clr.STATE = '1' and cwr.STATE = '1' " +
            "ORDER BY clr.CREATE_DATE desc LIMIT 0,1", nativeQuery = true)
    Long findLastLinkageRuleBySpecIdAndEventId(Long specId, Long eventId);
}
