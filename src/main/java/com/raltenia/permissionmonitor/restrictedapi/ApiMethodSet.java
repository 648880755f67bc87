package com.raltenia.permissionmonitor.restrictedapi;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The monitored method names of one declaring class, as RestrictedApiCatalog builds them. A name
 * added twice is held once.
 */
public class ApiMethodSet {
    private final String className;
    private final Set<String> methods = new LinkedHashSet<String>();

    public ApiMethodSet(String className) {
        this.className = className;
    }

    public void add(String methodName) {
        methods.add(methodName);
    }

    public String getClassName() {
        return className;
    }

    public Set<String> getMethods() {
        return Collections.unmodifiableSet(methods);
    }
}
