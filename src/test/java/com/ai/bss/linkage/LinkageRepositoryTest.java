/*
 * Exercises the rule, trigger and warn repository queries against four rules seeded before each
 * test, all named "r". The class-level @Transactional rolls each test back, so seeded rows never
 * pile up across tests.
 */
package com.ai.bss.linkage;

import static org.junit.jupiter.api.Assertions.*;

import com.ai.bss.linkage.model.*;
import com.ai.bss.linkage.repository.*;

import java.util.*;

import org.junit.jupiter.api.*;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class LinkageRepositoryTest {

    @Autowired
    LinkageRuleRepository rules;
    @Autowired
    TriggerRepository triggers;
    @Autowired
    WarnRepository warns;

    Long oldest;
    /**
     * Warn of the 2000 rule, the newest rule whose rule and warn states are both "1".
     */
    Warn newest;

    // rule "r" on device 7, type 8, event 9; returns its warn rule
    Warn rule(String state, String warnState, long date) {
        LinkageRule rule = new LinkageRule();
        rule.setRuleName("r");
        rule.setState(state);
        rule.setCreateDate(new Date(date));
        Trigger trigger = new Trigger();
        trigger.setRuleId(rules.save(rule).getRuleId());
        trigger.setDeviceId(7L);
        trigger.setSpecId(8L);
        trigger.setEventIds(List.of(9L));
        Warn warn = new Warn();
        // The saved trigger's ruleId is the rule's id, so the warn refers to that rule.
        warn.setLinkageRuleId(triggers.save(trigger).getRuleId());
        warn.setState(warnState);
        return warns.save(warn);
    }

    @BeforeEach
    void rules() {
        oldest = rule("1", "1", 1000).getLinkageRuleId();
        newest = rule("1", "1", 2000);
        // These two rules are newer, but each has a state of "0" on either the rule or the warn.
        rule("0", "1", 3000);
        rule("1", "0", 4000);
    }

    @Test
    void findsByIdAndCountsByName() {
        assertEquals(oldest, rules.findLinkageRuleByRuleId(oldest).getRuleId());
        assertEquals(4, rules.countByRuleName("r"));
        // Lombok's field-wise equals makes this compare every saved field of the fetched warn.
        assertEquals(newest, warns.findWarnByWarnId(newest.getWarnId()));
        assertNull(warns.findWarnByWarnId(-1L));
    }

    @Test
    void findsLastRuleInForceForDeviceAndType() {
        Long id = newest.getLinkageRuleId();
        // Both lookups must skip the later 3000 and 4000 rules, so the 2000 rule wins.
        assertEquals(id, rules.findLastLinkageRuleByResourceIdAndEventId(7L, 9L));
        assertEquals(id, rules.findLastLinkageRuleBySpecIdAndEventId(8L, 9L));
        // Event 10 is on no trigger, so nothing is found.
        assertNull(rules.findLastLinkageRuleByResourceIdAndEventId(7L, 10L));
        assertNull(rules.findLastLinkageRuleBySpecIdAndEventId(8L, 10L));
    }

    @Test
    void findsAndDeletesTriggersOfRule() {
        // Removes only the oldest rule's trigger; the 2000 rule keeps its one trigger.
        triggers.deleteByRuleId(oldest);
        assertTrue(triggers.findTriggersByRuleId(oldest).isEmpty());
        assertEquals(1, triggers.findTriggersByRuleId(newest.getLinkageRuleId()).size());
    }
}
