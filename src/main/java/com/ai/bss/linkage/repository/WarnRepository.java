/*
 * Persists warn entities through Spring Data JPA and adds a lookup of one warn by its warnId,
 * returning null when absent.
 */
package com.ai.bss.linkage.repository;

import com.ai.bss.linkage.model.Warn;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface WarnRepository extends JpaRepository<Warn,Serializable> , JpaSpecificationExecutor{
    Warn findWarnByWarnId(Long id);
}
