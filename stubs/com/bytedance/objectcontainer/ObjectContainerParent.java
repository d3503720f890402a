// Stand-in for the maker's object-container library (com.bytedance.objectcontainer, not served): a container that
// others can be made under.
package com.bytedance.objectcontainer;

public interface ObjectContainerParent {
}
