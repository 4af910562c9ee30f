/*
 * Wraps the JVM os.name system property in a Spring bean; the value is null if that property is
 * unset.
 */
package com.cv.util;

import org.springframework.stereotype.Component;

/**
 * Informations sur le système hôte, affichées lors de la vérification de Pandoc au démarrage.
 */
@Component
public class SystemInfo {

    /**
     * Nom du système d'exploitation tel que la JVM le rapporte (ex: "Linux").
     */
    public String getOsName() {
        return System.getProperty("os.name");
    }
}
