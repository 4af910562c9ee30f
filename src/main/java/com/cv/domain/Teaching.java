package com.cv.domain;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotEmpty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Représente une période d'enseignement à une institution.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Teaching {

    @NotBlank(message = "L'institution d'enseignement est obligatoire.")
    private String institution; // Ex: "Aarhus University"

    @NotBlank(message = "La période d'enseignement est obligatoire.")
    private String period; // Ex: "January 2010 - June 2012"

    /**
     * At least one course is required, while institution and period have no length limit, unlike
     * Education and Experience.
     */
    @NotEmpty(message = "La liste des cours enseignés est obligatoire.")
    private List<String> courses;

    // Getters et Setters Lombok
}
