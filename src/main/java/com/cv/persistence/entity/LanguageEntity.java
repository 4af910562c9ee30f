/*
 * Maps one spoken language and its level to a row of the language table, linked to its CV by
 * cv_data_id.
 */
package com.cv.persistence.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Table(name = "language")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LanguageEntity {

    /**
     * There is no builder here, so the all-arguments constructor takes the fields in declaration
     * order: id, cvData, name, level.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Owning side of CvDataEntity.languages.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "cv_data_id")
    private CvDataEntity cvData;

    private String name;

    private String level;
}
