package com.cv.domain;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Représente une qualification ou un diplôme académique.
 * * Champs requis dans la liste "education" : year, degree, institution, location.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class Education {

    @NotBlank(message = "L'année est obligatoire.")
    @Size(max = 10, message = "L'année ne doit pas dépasser 10 caractères.")
    private String year;

    @NotBlank(message = "Le diplôme est obligatoire.")
    @Size(max = 150, message = "Le diplôme ne doit pas dépasser 150 caractères.")
    private String degree;

    @NotBlank(message = "L'institution est obligatoire.")
    @Size(max = 150, message = "L'institution ne doit pas dépasser 150 caractères.")
    private String institution;

    @NotBlank(message = "La localisation est obligatoire.")
    @Size(max = 100, message = "La localisation ne doit pas dépasser 100 caractères.")
    private String location; // Ex: "Abidjan, CI"

    // Getters et Setters Lombok
}
