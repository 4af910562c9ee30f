package com.cv.persistence.repository;

import com.cv.persistence.entity.CvDataEntity;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

/**
 * Derived queries skip soft-deleted rows; the inherited findById does not filter on the flag.
 */
@Repository
public interface CvDataRepository extends JpaRepository<CvDataEntity, Long> {

    // Récupère le CV actif par défaut (le premier non supprimé, trié par ID)
    Optional<CvDataEntity> findFirstByDeletedFalseOrderByIdAsc();

    // Trouve un CV non supprimé par ID
    Optional<CvDataEntity> findByIdAndDeletedFalse(Long id);
}
