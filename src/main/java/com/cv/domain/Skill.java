package com.cv.domain;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.Size;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Représente une catégorie de compétences (ex: Langages, Frameworks).
 * * Champs requis dans la liste "skills" : category, level, technologies.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Skill {

    @NotBlank(message = "La catégorie de compétence est obligatoire.")
    @Size(max = 50, message = "La catégorie ne doit pas dépasser 50 caractères.")
    private String category; // Ex: "Data & Modeling Tools"

    /**
     * The limit counts UTF-16 chars; the five stars in "★★★★★" use 5 of the 10 allowed.
     */
    @NotBlank(message = "Le niveau de compétence est obligatoire.")
    @Size(max = 10, message = "Le niveau ne doit pas dépasser 10 caractères.")
    private String level; // Ex: "★★★★★"

    /**
     * Only list emptiness is checked; individual technology strings may be blank.
     */
    @NotEmpty(message = "La liste des technologies ne peut pas être vide.")
    private List<String> technologies; // ["Python & NumPy", "R & Tydiverse"]

    // Getters et Setters Lombok
}
