/*
 * Carries the CV holder's identity, contact details and profile as free text. experienceYears is a
 * string so values such as "16+" fit, and the builder lets callers set only some fields.
 */
package com.cv.domain;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Informations personnelles et profil du titulaire du CV.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class Info {

    private String name;

    private String title;

    private String experienceYears; // Ex: "16+"

    private String phone;

    private String email;

    private String status;

    private String nationality;

    private String profileSummary;

    // Getters et Setters Lombok
}
