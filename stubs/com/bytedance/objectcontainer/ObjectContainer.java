// Stand-in for the maker's object-container library (com.bytedance.objectcontainer, not served): a container, at the
// root or under a parent; only its constructors are called.
package com.bytedance.objectcontainer;

public class ObjectContainer implements ObjectContainerParent {
    private final ObjectContainerParent parent;

    public ObjectContainer() {
        this(null);
    }

    public ObjectContainer(ObjectContainerParent parent) {
        this.parent = parent;
    }
}
