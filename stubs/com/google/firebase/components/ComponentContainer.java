// Stand-in for Firebase's ComponentContainer, passed to component factories.
package com.google.firebase.components;

public interface ComponentContainer {
}
