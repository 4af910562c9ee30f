/*
 * Maps the personal info block to the info table. The info_id column sits in cv_data, so this
 * entity has no foreign key of its own and only mirrors the link.
 */
package com.cv.persistence.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Table(name = "info")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class InfoEntity {

    /**
     * Assigned by the database on insert, so it stays null on an entity made with the builder
     * until it is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Inverse side: the info_id key lives in cv_data, so setting only this field does not link
     * the rows.
     */
    @OneToOne(mappedBy = "info")
    private CvDataEntity cvData;

    private String name;

    private String title;

    /**
     * Stored as text, which keeps values such as "16+" unchanged.
     */
    private String experienceYears;

    private String phone;

    private String email;

    private String status;

    private String nationality;

    /**
     * Le résumé dépasse la longueur par défaut de 255 caractères.
     */
    @Column(length = 1024)
    private String profileSummary;
}
