/*
 * Implements CvService on top of CvDataRepository. Creation, update and soft deletion persist
 * entities, lookups map them back to CvData, and export hands off to the Markdown, PDF or DOCX
 * generator chosen by format. The class-level @Transactional wraps each public method in a
 * transaction, and the current-CV lookup and format export run read-only. Create, update and the
 * current lookup use private mappers that copy only the ID and Info, while export and getCvById
 * use CvMapper. A missing CV raises ResourceNotFoundException, except in getCvById, which throws a
 * 404 ResponseStatusException.
 */
package com.cv.service.impl;

import com.cv.domain.CvData;
import com.cv.domain.CvFormat;
import com.cv.domain.Info;
import com.cv.exception.ResourceNotFoundException;
import com.cv.mapper.CvMapper;
import com.cv.persistence.entity.CvDataEntity;
import com.cv.persistence.entity.InfoEntity;
import com.cv.persistence.repository.CvDataRepository;
import com.cv.service.CvService;
import com.cv.service.DocxGeneratorService;
import com.cv.service.PdfGenerationService;
import com.cv.service.PdfGeneratorService;
import com.cv.service.template.MarkdownGeneratorService;

import java.nio.charset.StandardCharsets;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.server.ResponseStatusException;

@Service
@Transactional
public class CvServiceImpl implements CvService {

    private final CvDataRepository cvDataRepository;
    // Services de Génération (Markdown, PDF, DOCX)
    private final MarkdownGeneratorService markdownGeneratorService;
    private final PdfGeneratorService pdfGeneratorService;
    private final DocxGeneratorService docxGeneratorService;
    /**
     * This is separate from pdfGeneratorService: it renders by template name and backs
     * generateCvPdf only.
     */
    private final PdfGenerationService pdfGenerationService;

    private final CvMapper cvMapper;

    public CvServiceImpl(CvDataRepository cvDataRepository,
                         MarkdownGeneratorService markdownGeneratorService,
                         PdfGeneratorService pdfGeneratorService,
                         DocxGeneratorService docxGeneratorService,
                         PdfGenerationService pdfGenerationService,
                         CvMapper cvMapper) {
        this.cvDataRepository = cvDataRepository;
        this.markdownGeneratorService = markdownGeneratorService;
        this.pdfGeneratorService = pdfGeneratorService;
        this.docxGeneratorService = docxGeneratorService;
        this.pdfGenerationService = pdfGenerationService;
        this.cvMapper = cvMapper;
    }

    @Override
    public byte[] generateCvPdf(Long cvId, boolean academic) throws Exception {
        CvData cvData = getCvById(cvId);
        // The academic flag only picks the template: true uses cv-template and false uses
        // cv-template-simple.
        String templateName = academic ? "cv-template" : "cv-template-simple";
        return pdfGenerationService.generatePdf(cvData, templateName);
    }

    /**
     * Looks up by ID alone, so the deleted flag is not checked here; the 404
     * ResponseStatusException lets the controller reuse its status code.
     */
    public CvData getCvById(Long cvId) {
        CvDataEntity entity = cvDataRepository.findById(cvId)
                .orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND, "CV non trouvé pour l'ID: " + cvId));
        return cvMapper.toDomain(entity);
    }



    @Override
    public CvData createCv(CvData cvData) {
        // A fresh entity has no Info, so mapDomainToEntity creates one and marks the CV as not
        // deleted before the first save.
        CvDataEntity entityToSave = mapDomainToEntity(cvData, new CvDataEntity());
        CvDataEntity savedEntity = cvDataRepository.save(entityToSave);
        // The returned CV holds only the generated ID and Info, because the private mapper copies
        // nothing else.
        return mapEntityToDomain(savedEntity);
    }

    @Override
    @Transactional(readOnly = true)
    public CvData getCurrentCv() throws ResourceNotFoundException {
        // Picks the non-deleted CV with the smallest ID, e.g. with IDs 1 (deleted), 2 and 5 it
        // returns 2.
        CvDataEntity entity = cvDataRepository.findFirstByDeletedFalseOrderByIdAsc()
                .orElseThrow(() -> new ResourceNotFoundException("Aucun CV actif trouvé."));

        return mapEntityToDomain(entity);
    }

    @Override
    public CvData updateCv(Long id, CvData cvData) throws ResourceNotFoundException {
        CvDataEntity existingEntity = cvDataRepository.findById(id)
                .orElseThrow(() -> new ResourceNotFoundException("CV non trouvé avec l'ID: " + id));

        // A soft-deleted CV is reported exactly like a missing one, so it cannot be updated.
        if (existingEntity.isDeleted()) {
            throw new ResourceNotFoundException("CV non trouvé avec l'ID: " + id);
        }

        // Application des changements du modèle sur l'entité DB
        CvDataEntity updatedEntity = mapDomainToEntity(cvData, existingEntity);
        updatedEntity.setId(id); // S'assurer que l'ID est conservé

        // Saves the same entity back; the mapping changed only its Info and deleted flag, and
        // every other field keeps its stored value.
        CvDataEntity savedEntity = cvDataRepository.save(updatedEntity);
        return mapEntityToDomain(savedEntity);
    }

    @Override
    public void softDeleteCv(Long id) throws ResourceNotFoundException {
        CvDataEntity entity = cvDataRepository.findById(id)
                .orElseThrow(() -> new ResourceNotFoundException("CV non trouvé avec l'ID: " + id));

        // Repeating a delete returns without a save, so the call is idempotent for an existing ID.
        if (entity.isDeleted()) {
            return; // Déjà supprimé
        }

        entity.setDeleted(true);
        cvDataRepository.save(entity);
    }

    @Override
    @Transactional(readOnly = true)
    public byte[] generateCv(Long id, CvFormat format, boolean includeAcademic) throws ResourceNotFoundException {

        // 1. Récupérer l'entité
        CvDataEntity entity = cvDataRepository.findById(id)
                .orElseThrow(() -> new ResourceNotFoundException("CV non trouvé avec l'ID: " + id));

        // Export refuses a soft-deleted CV with the same exception type as a missing ID.
        if (entity.isDeleted()) {
            throw new ResourceNotFoundException("Le CV est supprimé logiquement et ne peut pas être généré.");
        }

        // 2. Convertir en modèle Domain
        CvData cvData = cvMapper.toDomain(entity);

        // 3. Déléguer la génération au service approprié
        switch (format) {
            // Markdown arrives as a String and is encoded as UTF-8; the other generators already
            // return bytes.
            case MARKDOWN:
                String markdownContent = markdownGeneratorService.generate(cvData, includeAcademic);
                return markdownContent.getBytes(StandardCharsets.UTF_8);

            case PDF:
                return pdfGeneratorService.generate(cvData, includeAcademic);

            case DOCX:
                return docxGeneratorService.generate(cvData, includeAcademic);

            // Reached only if CvFormat gains a constant that has no case here.
            default:
                throw new UnsupportedOperationException("Format de CV non supporté: " + format);
        }
    }

    // ===========================================
    // MAPPING MANUEL ENTRE ENTITY ET DOMAIN
    // ===========================================

    private CvData mapEntityToDomain(CvDataEntity entity) {
        // Copies only the ID and Info; this mapper sets no other CvData content.
        CvData domain = new CvData();
        domain.setId(entity.getId());

        // Mapping des objets imbriqués
        domain.setInfo(mapInfoEntityToDomain(entity.getInfo()));

        return domain;
    }

    /**
     * Mutates and returns the given entity. A null Info in the domain makes mapInfoDomainToEntity
     * return null, which clears the entity's Info.
     */
    private CvDataEntity mapDomainToEntity(CvData domain, CvDataEntity existingEntity) {

        // Application des changements du modèle sur l'entité DB
        if (existingEntity.getInfo() == null) {
            existingEntity.setInfo(new InfoEntity());
        }
        existingEntity.setInfo(mapInfoDomainToEntity(domain.getInfo(), existingEntity.getInfo()));

        // Every create or update therefore leaves the CV active.
        existingEntity.setDeleted(false); // S'assurer que le CV est actif après la modification
        return existingEntity;
    }

    // --- Méthodes pour les objets imbriqués (InfoEntity <-> Info) ---

    private Info mapInfoEntityToDomain(InfoEntity entity) {
        // An entity without Info maps to a CvData with null Info.
        if (entity == null) return null;
        return new Info(
                entity.getName(),
                entity.getTitle(),
                entity.getExperienceYears(),
                entity.getPhone(),
                entity.getEmail(),
                entity.getStatus(),
                entity.getNationality(),
                entity.getProfileSummary()
        );
    }

    private InfoEntity mapInfoDomainToEntity(Info domain, InfoEntity existingEntity) {
        if (domain == null) return null;

        // Copies each of the eight Info fields onto the existing InfoEntity instead of creating a
        // new one.
        existingEntity.setName(domain.getName());
        existingEntity.setTitle(domain.getTitle());
        existingEntity.setExperienceYears(domain.getExperienceYears());
        existingEntity.setPhone(domain.getPhone());
        existingEntity.setEmail(domain.getEmail());
        existingEntity.setStatus(domain.getStatus());
        existingEntity.setNationality(domain.getNationality());
        existingEntity.setProfileSummary(domain.getProfileSummary());

        return existingEntity;
    }
}
