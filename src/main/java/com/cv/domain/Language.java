/*
 * Pairs a language name with a free-text level, both plain strings with no constraints.
 */
package com.cv.domain;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Représente une langue parlée et son niveau.
 */
@Data
@NoArgsConstructor
public class Language {

    private String name; // Ex: "Français"

    private String level; // Ex: "Courant"

    // Getters et Setters Lombok
}
