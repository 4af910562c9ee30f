/*
 * JPA entity for one job entry of a CV, stored in the experience table with the owning CV's id in
 * cv_data_id. Its achievements are plain strings in a separate experience_achievements table keyed
 * by experience_id, so they are saved and deleted along with the entry.
 */
package com.cv.persistence.entity;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Entity
@Table(name="experience")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ExperienceEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Owning side of CvDataEntity.experiences: this column is what actually links the entry to a
     * CV.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "cv_data_id")
    private CvDataEntity cvData;

    private String title;

    private String company;

    private String sector;

    private String period;

    @ElementCollection
    @CollectionTable(name = "experience_achievements", joinColumns = @JoinColumn(name = "experience_id"))
    @Column(name = "achievement", length = 1024)
    private List<String> achievements;

}
