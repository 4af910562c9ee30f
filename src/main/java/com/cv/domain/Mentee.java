/*
 * Describes one supervised student with four free-text fields: name, period, subject and details,
 * with no id of its own.
 */
package com.cv.domain;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Représente un étudiant encadré au sein d'un groupe d'encadrement.
 */
@Data
@NoArgsConstructor
public class Mentee {

    private String name;

    private String period; // Ex: "2023-2024"

    private String subject;

    private String details; // Ex: "Master 2, UGB"

    // Getters et Setters Lombok
}
