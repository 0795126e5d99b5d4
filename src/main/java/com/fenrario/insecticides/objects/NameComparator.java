/*
 * Orders products by name with String.compareTo, which is case-sensitive, so "Zinc" sorts before
 * "atrazine".
 */
package com.fenrario.insecticides.objects;

import java.util.Comparator;

public class NameComparator implements Comparator<Product> {


    @Override
    public int compare(Product prodObj, Product prodObj2) {

        return prodObj.getName().compareTo(prodObj2.getName());
    }

}
