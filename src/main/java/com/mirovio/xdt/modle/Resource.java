/*
 * Base resource record holding an ID, a credit count and a modification time, with equals and
 * hashCode keyed on mark_id alone, so objects of any subclass with the same ID compare equal and
 * hash alike.
 */
package com.mirovio.xdt.modle;

import java.io.Serializable;

/**
 * 基础的资源类型
 */
public class Resource extends EntityBase implements Serializable {
    public int mark_id;                     //记录资源ID
    public int credit;                      //积分
    public long modified_at;                //修改时间

    /**
     * Returns a new plain Resource holding only these three fields, whatever the runtime type of
     * this.
     */
    public Resource copy() {
        Resource copy = new Resource();
        copy.mark_id = mark_id;
        copy.credit = credit;
        copy.modified_at = modified_at;

        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        //不区分是基类还是子类，只比较资源ID
        return this.mark_id == ((Resource) o).mark_id
                && this.mark_id == ((Resource) o).mark_id;
    }

    @Override
    public int hashCode() {
        return mark_id;
    }
}
