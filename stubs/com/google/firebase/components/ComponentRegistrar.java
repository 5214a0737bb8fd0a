// Stand-in for Firebase's ComponentRegistrar: a source of components.
package com.google.firebase.components;

import java.util.List;

import v6.c_2;

public interface ComponentRegistrar {
    List<c_2<?>> getComponents();
}
