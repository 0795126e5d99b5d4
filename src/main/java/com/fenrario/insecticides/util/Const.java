package com.fenrario.insecticides.util;

import java.util.HashMap;

public class Const {

    /**
     * Each state's name mapped to its districts; a new map at every call, since its readers empty
     * it.
     */
    public static HashMap<String, String[]> getStatesDistricts() {
        HashMap<String, String[]> map = new HashMap<String, String[]>();
        map.put("Gujarat", new String[]{"Ahmedabad", "Anand", "Rajkot", "Surat"});
        map.put("Haryana", new String[]{"Hisar", "Karnal", "Sirsa"});
        map.put("Madhya Pradesh", new String[]{"Bhopal", "Indore", "Jabalpur", "Ujjain"});
        map.put("Maharashtra", new String[]{"Nagpur", "Nashik", "Pune"});
        map.put("Punjab", new String[]{"Amritsar", "Bathinda", "Ludhiana"});
        map.put("Uttar Pradesh", new String[]{"Agra", "Lucknow", "Meerut", "Varanasi"});
        return map;
    }
}
