// Stand-in for the Lynx engine's template renderer (com.zenlafen.tasm, a renderer that is not
// rebuilt): the loaders only hold it weakly.
package com.zenlafen.tasm;

public class LynxTemplateRender {
}
