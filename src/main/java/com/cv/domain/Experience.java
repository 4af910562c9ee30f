/*
 * Holds one professional experience entry as a Lombok bean with a builder, whose constraints are
 * checked by Bean Validation when a caller validates it. Each of the four text fields must be
 * non-blank and within its length limit, and achievements must be a non-null, non-empty list.
 */
package com.cv.domain;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.Size;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Représente une expérience professionnelle.
 * * Champs requis dans la liste "experience" : title, company, sector, period, achievements.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class Experience {

    @NotBlank(message = "Le titre du poste est obligatoire.")
    @Size(max = 150, message = "Le titre ne doit pas dépasser 150 caractères.")
    private String title;

    @NotBlank(message = "Le nom de l'entreprise est obligatoire.")
    @Size(max = 100, message = "Le nom de l'entreprise ne doit pas dépasser 100 caractères.")
    private String company;

    @NotBlank(message = "Le secteur d'activité est obligatoire.")
    @Size(max = 100, message = "Le secteur ne doit pas dépasser 100 caractères.")
    private String sector;

    @NotBlank(message = "La période est obligatoire.")
    @Size(max = 100, message = "La période ne doit pas dépasser 100 caractères.")
    private String period; // Ex: "Sept. 2017 - Présent"

    /**
     * NotEmpty rejects null and an empty list but does not check each string, so a blank
     * achievement still passes.
     */
    @NotEmpty(message = "La liste des réalisations (achievements) est obligatoire.")
    private List<String> achievements;

    // Getters et Setters Lombok
}
