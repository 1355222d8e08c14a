/*
 * Declares creating, deleting, stream-writing and reading named files, plus setting a path and
 * checking that a directory exists.
 */
package com.zentezo.platform.file;

import java.io.InputStream;

public interface IFileEngine {

    public void setFilePath(String path);

    public boolean createFile(String name);

    public boolean deleteFile(String name);

    public boolean writeFile(String name, InputStream in);

    public String readFile(String name);

    public boolean isDirectoryExist();
}
