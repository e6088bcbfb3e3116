/*
 * Boots the linkage service through Spring Boot, which scans this package for its entities and
 * components.
 */
package com.ai.bss.linkage;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class LinkageApplication {

    public static void main(String[] args) {
        SpringApplication.run(LinkageApplication.class, args);
    }
}
