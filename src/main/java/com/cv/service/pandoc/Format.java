package com.cv.service.pandoc;

public enum Format {
    PDF("pdf"),
    WORD("docx"),
    TEXT("txt");

    private final String extension;

    Format(String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }

    /**
     * TEXT is the only constant whose Pandoc writer name, "plain", differs from its file
     * extension, "txt".
     */
    public String getPandocFormatName() {
        // Le nom du format Pandoc correspond à l'extension, sauf pour le texte brut ("plain")
        if (this == PDF) return "pdf";
        if (this == WORD) return "docx"; // Pour la sortie
        if (this == TEXT) return "plain";
        return extension;
    }
}
