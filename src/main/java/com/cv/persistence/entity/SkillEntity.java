/*
 * Maps one row of the skill table, with a database-assigned identity key, tied to a CV record and
 * holding a category, a level and a list of technology names.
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
@Table(name = "skill")
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class SkillEntity {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * The CV record is fetched only when first accessed, through the cv_data_id column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "cv_data_id")
    private CvDataEntity cvData;

    private String category;

    private String level;

    /**
     * Technology names live in skill_technologies, one row per name keyed by skill_id. They are
     * saved and removed together with the skill.
     */
    @ElementCollection
    @CollectionTable(name = "skill_technologies", joinColumns = @JoinColumn(name = "skill_id"))
    @Column(name = "technology")
    private List<String> technologies;
}
