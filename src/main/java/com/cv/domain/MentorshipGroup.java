package com.cv.domain;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotBlank;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Représente un groupe d'encadrement (ex: Master ou Licence).
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MentorshipGroup {

    @NotBlank(message = "Le nom de l'institution d'encadrement est obligatoire.")
    private String institutionName; // Ex: "IT University of Copenhagen"

    /**
     * Mentees are validated element by element; a null or empty list passes, unlike
     * Teaching.courses.
     */
    @Valid
    private List<Mentee> mentees;

    // Getters et Setters Lombok
}
