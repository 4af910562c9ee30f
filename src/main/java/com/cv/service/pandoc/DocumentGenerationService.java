package com.cv.service.pandoc;

import java.io.File;
import java.io.IOException;

/**
 * Callers get a File on disk, not bytes; where it lives and how long it stays are decided by the
 * implementation.
 */
public interface DocumentGenerationService {
    /**
     * Génère un document (PDF, DOCX ou texte) basé sur les données d'un CV spécifique.
     * @param cvId L'ID du CV à convertir.
     * @param format Le format de sortie souhaité (PDF, DOCX ou texte).
     * @return Un objet File pointant vers le document généré.
     * @throws IOException Si une erreur d'E/S se produit lors de l'accès aux fichiers ou à Pandoc.
     * @throws IllegalStateException Si Pandoc n'est pas disponible.
     */
    File generate(Long cvId, Format format) throws IOException, IllegalStateException;
}
