/*
 * Plain read-only holder for one tree node: a display name, a value, and child nodes that reuse
 * this same type recursively.
 */
package com.evsavex.healthcare.bean;

import java.util.List;

/**
 * 楼号 → 楼层 → 科室 树的一个节点，children 可能为 null
 */
public class DeptInfoChildren {
    String name;
    String value;
    List<DeptInfoChildren> children;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public List<DeptInfoChildren> getChildren() {
        return children;
    }
}
