package com.cv.service;

import com.cv.domain.CvData;
import com.cv.domain.CvFormat;
import com.cv.exception.ResourceNotFoundException;

/**
 * Lookups by id report a missing CV as ResourceNotFoundException. Delete and update work on the
 * soft-delete flag.
 */
public interface CvService {

    /**
     * Crée un nouveau CV.
     *
     * @param cvData Les données du CV à créer.
     * @return Le CV créé.
     */
    CvData createCv(CvData cvData);

    /**
     * Récupère le CV actuellement actif (le premier non supprimé).
     *
     * @return CV actif.
     * @throws ResourceNotFoundException Si aucun CV n'est trouvé.
     */
    CvData getCurrentCv() throws ResourceNotFoundException;

    /**
     * Met à jour un CV existant.
     *
     * @param id    L'ID du CV à mettre à jour.
     * @param cvData Les nouvelles données du CV.
     * @return Le CV mis à jour.
     * @throws ResourceNotFoundException Si le CV n'est pas trouvé.
     */
    CvData updateCv(Long id, CvData cvData) throws ResourceNotFoundException;

    /**
     * Effectue une suppression logique (soft delete) du CV spécifié.
     *
     * @param id L'ID du CV à supprimer.
     * @throws ResourceNotFoundException Si le CV n'est pas trouvé.
     */
    void softDeleteCv(Long id) throws ResourceNotFoundException;

    /**
     * Génère le CV dans le format spécifié et retourne le contenu en tableau d'octets.
     *
     * @param id L'ID du CV.
     * @param format Le format de sortie (MARKDOWN, PDF, DOCX).
     * @param includeAcademic Si les activités académiques doivent être incluses.
     * @return Le contenu du CV en tableau d'octets.
     * @throws ResourceNotFoundException Si le CV n'est pas trouvé.
     */
    byte[] generateCv(Long id, CvFormat format, boolean includeAcademic) throws ResourceNotFoundException;

    /**
     * Declares Exception, so callers must catch broadly. The academic flag chooses the template.
     */
    byte[] generateCvPdf(Long cvId, boolean academic) throws Exception;
}
