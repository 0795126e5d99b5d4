/*
 * Serializable value object for one product's text fields, so it can travel as an intent extra
 * such as the one SlidingTabContent reads. Most fields are package-private strings with getters
 * and setters. type_description has two accessor pairs that read and write the same field. The
 * three constructors fill different subsets: the thirteen-argument one also sets languageId,
 * technical, crop and category, the nine-argument one leaves those null, and the empty one leaves
 * every field null. packing, type, type_description, product_information and listingUrl are set
 * only through setters.
 */
package com.fenrario.insecticides.objects;

import java.io.Serializable;

public class Product implements Serializable{
    String id;
    String name ;
    String disease;
    String feature;
    String dose;
    String detail ;
    String image_url;
    String date_added;
    String date_modified;
    String languageId;
    String technical;
    String crop;
    String category;
    String packing;

    /**
     * Returns the same field as getTypeDescription, so either name can be used.
     */
    public String getType_description() {
        return type_description;
    }

    public void setType_description(String type_description) {
        this.type_description = type_description;
    }

    String type_description;
    /**
     * This is the only private field. Other classes in the package can reach the remaining fields
     * directly, without going through the setters.
     */
    private String product_information;
    String listingUrl;

    public String getProduct_information() {
        return product_information;
    }

    public void setProduct_information(String product_information) {
        this.product_information = product_information;
    }


    public String getListingUrl() {
        return listingUrl;
    }

    public void setListingUrl(String listingUrl) {
        this.listingUrl = listingUrl;
    }


    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getTypeDescription() {
        return type_description;
    }

    /**
     * The parameter is called properties but is stored in type_description, so this method and
     * setType_description can be used interchangeably.
     */
    public void setTypeDescription(String properties) {
        this.type_description = properties;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    String type;

    /**
     * The arguments put date_modified before date_added and image_url after both, which differs
     * from the field declaration order, so callers must pass them in this order.
     */
    public Product(String id, String name, String disease, String feature, String dose, String detail, String date_modified, String date_added, String image_url, String languageId, String technical, String crop, String category ) {
        this.id = id;
        this.name = name;
        this.disease=disease;
        this.feature=feature;
        this.dose=dose;
        this.detail=detail;
        this.date_modified = date_modified;
        this.date_added = date_added;
        this.image_url = image_url;
        this.languageId = languageId;
        this.technical= technical;
        this.crop= crop;
        this.category= category;
    }


    public String getTechnical() {
        return technical;
    }

    public void setTechnical(String technical) {
        this.technical = technical;
    }

    public String getCrop() {
        return crop;
    }

    public void setCrop(String crop) {
        this.crop = crop;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    /**
     * The first nine arguments come in the same order as in the longer constructor. languageId,
     * technical, crop and category stay null.
     */
    public Product(String id, String name, String disease, String feature, String dose, String detail, String date_modified, String date_added, String image_url ) {
        this.id = id;
        this.name = name;
        this.disease=disease;
        this.feature=feature;
        this.dose=dose;
        this.detail=detail;
        this.date_modified = date_modified;
        this.date_added = date_added;
        this.image_url = image_url;
    }

    /**
     * Leaves every field null until setters fill them.
     */
    public Product() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * NameComparator calls compareTo on this value, so a null name makes the comparison throw
     * NullPointerException.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisease() {
        return disease;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getDose() {
        return dose;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDate_modified() {
        return date_modified;
    }

    public void setDate_modified(String date_modified) {
        this.date_modified = date_modified;
    }

    public String getDate_added() {
        return date_added;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
