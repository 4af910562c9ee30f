/*
 * Maps one supervised student to the mentee table, attached to a mentorship group through
 * mentorship_group_id rather than directly to a CV.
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
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Table(name = "mentee")
@Data
@NoArgsConstructor
public class MenteeEntity {

    /**
     * Only a no-argument constructor exists, so rows are built with setters, and the id is filled
     * by the database on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Owning side of MentorshipGroupEntity.mentees.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "mentorship_group_id")
    private MentorshipGroupEntity mentorshipGroup;

    private String name;

    private String period;

    private String subject;

    private String details;
}
