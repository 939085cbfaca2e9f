/*
 * Groups an image URI with a raw Stack of edits and a raw List of resources; each getter returns
 * the same object its setter received.
 */
package com.mirovio.xdt.modle;

import java.io.Serializable;
import java.util.List;
import java.util.Stack;

/**
 * 编辑图片集合
 * 
 */
public class ImageEdtionModel implements Serializable {
    /**
     * 通过该表示取出对应的操作的序列
     */
    private String currentImageUri;
    /**
     * Raw types: serializing this model works only if every element held here and in resource is
     * itself Serializable.
     */
    private Stack editStack;
    private List resource;

    public String getCurrentImageUri() {
        return currentImageUri;
    }

    public void setCurrentImageUri(String currentImageUri) {
        this.currentImageUri = currentImageUri;
    }

    public Stack getEditStack() {
        return editStack;
    }

    public void setEditStack(Stack editStack) {
        this.editStack = editStack;
    }

    public List getResource() {
        return resource;
    }

    public void setResource(List resource) {
        this.resource = resource;
    }

}
