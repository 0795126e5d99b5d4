/*
 * Callback for handing a single string result back to a listener.
 */
package com.fenrario.insecticides.util;

public interface CallBackListener {

    public void eventCallBack(String obj);
}
