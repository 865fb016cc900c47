/*
 * Empty configuration class; it declares no beans or settings.
 */
package com.eltavel.config;

import org.springframework.context.annotation.Configuration;

@Configuration
public class FileConfig {
}
