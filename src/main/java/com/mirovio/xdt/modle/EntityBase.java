package com.mirovio.xdt.modle;

/**
 * Base of the locally kept resources (Resource and its subclasses). deleteFile removes the files
 * a resource keeps on disk; a resource that keeps none, like this base, has nothing to remove.
 */
public class EntityBase {

    public void deleteFile() {
    }
}
