/*
 * Plain holder of a farmer's contact, location, crop and land details plus a year, month and date,
 * all as public mutable fields.
 */
package com.fenrario.insecticides.model;

public class FarmerData {
    public String name;
    public String phoneNumber;
    public String email;
    public int state;
    public int distric;
    public String village;
    public String tehsil;
    public String crops;
    public String land;
    public String city;
    public int type;
    public String stafConnect;
    public boolean illProduct;
    public int year,month,date;
}
