package com.fenrario.insecticides.objects;

/**
 * A language served by the admin server: its identifier (such as "en") and its name.
 */
public class Language {
    String id;
    String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String toStringLanguage() {
        return "Language [id=" + id + ", name=" + name + "]";
    }
}
