package com.alibaba.fastjson;

import java.util.ArrayList;

/**
 * Stand-in for the JSON library's array, written from its callers in this tree: a list (its
 * callers use toArray(T[])).
 */
public class JSONArray extends ArrayList<Object> {
}
