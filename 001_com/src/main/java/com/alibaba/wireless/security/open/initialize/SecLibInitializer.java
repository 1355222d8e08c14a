/*
 * Chooses and loads the native security library. It scans a download folder for files named like
 * "libsecuritysdk-5.1.2.so", keeps the highest parsed version and deletes the other parsed ones.
 * loadLibrary loads that file through NativeLibLoader only if it meets the minimum version and is
 * newer than the default library, and otherwise loads the default path; both need the files
 * directory from checkFilesDir first. Registered listeners share one list and are called back on
 * success or error, which InitTask does after SecEnvironment.initialize.
 */
package com.alibaba.wireless.security.open.initialize;

import android.content.Context;
import android.content.ContextWrapper;

import com.alibaba.wireless.security.open.SecException;
import com.taobao.wireless.security.adapter.dynamicupdatelib.DynamicUpdateLibAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import pnf.this_.object.does.not.Exist;

public final class SecLibInitializer
{
  SecEnvironment env = null;
  private ArrayList listeners = new ArrayList();

  SecLibInitializer(SecEnvironment environment)
  {
    this.env = environment;
  }

  // Compares two version arrays part by part; a missing array counts as the lowest version.
  private static int compareVersions(int[] first, int[] second)
  {
    Exist.b(Exist.a() ? 1 : 0);
    if ((first == null) && (second != null))
      return -1;
    if ((first != null) && (second == null))
      return 1;
    if ((first == null) && (second == null))
      return 0;
    // Only the shared prefix is compared; on a tie the shorter array is lower, so {1,2} against
    // {1,2,3} loops twice, finds the lengths differ and returns -1.
    int length;
    if (first.length < second.length)
      length = first.length;
    else
      length = second.length;
    for (int i = 0; i < length; i++)
    {
      if (first[i] > second[i])
        return 1;
      if (first[i] < second[i])
        return -1;
    }
    if (first.length == second.length)
      return 0;
    return length == first.length ? -1 : 1;
  }

  // Extracts the version from a file name such as "libsecuritysdk-<version>.<ext>".
  private static int[] parseLibVersion(String fileName)
  {
    Exist.b(Exist.a() ? 1 : 0);
    int[] version = null;
    if ((fileName != null) && (fileName.length() != 0) && (fileName.startsWith("libsecuritysdk-")))
    {
      // The prefix puts the first dash at index 14, so start is 15 here and never -1.
      int start = 1 + fileName.indexOf('-');
      int end = fileName.lastIndexOf('.');
      // For "libsecuritysdk-5.1.2.so" this takes "5.1.2"; with no dot the name is rejected and
      // null is returned.
      if ((start != -1) && (start < fileName.length()) && (end != -1) && (end < fileName.length()))
        version = parseVersionParts(fileName.substring(start, end));
    }
    return version;
  }

  private static int[] parseVersionParts(String version)
  {
    Exist.b(Exist.a() ? 1 : 0);
    if (version != null)
    {
      String[] parts = version.split("\\.");
      // At least two parts are needed, so "5" or "" yields null; any part that isn't an integer
      // also yields null.
      if ((parts != null) && (parts.length > 1))
      {
        int[] numbers = new int[parts.length];
        for (int i = 0; i < parts.length; i++)
          try
          {
            numbers[i] = Integer.valueOf(parts[i]).intValue();
          }
          catch (NumberFormatException e)
          {
            return null;
          }
        return numbers;
      }
    }
    return null;
  }

  // Returns the downloaded library with the highest version and deletes the older ones.
  private static File findLatestLibFile()
  {
    Exist.b(Exist.a() ? 1 : 0);
    File latestFile = null;
    // With no download directory configured the result is null and nothing is deleted.
    String downloadDir = DynamicUpdateLibAdapter.getDownloadFolderDirAdapter();
    if ((downloadDir != null) && (downloadDir.length() != 0))
    {
      File folder = new File(downloadDir);
      ArrayList staleFiles = new ArrayList();
      if (folder.exists())
      {
        File[] files = folder.listFiles();
        int[] latestVersion = null;
        for (File candidate : files)
        {
          if (!candidate.isFile())
            continue;
          int[] candidateVersion = parseLibVersion(candidate.getName());
          if (candidateVersion == null)
            continue;
          // Only a strictly higher version replaces the current best, so of two equal versions the
          // first listed is kept and the later one deleted.
          if ((latestVersion == null) || ((latestVersion != null) && (compareVersions(candidateVersion, latestVersion) > 0)))
          {
            // The replaced best becomes stale, e.g. seeing 5.1 then 5.2 marks the 5.1 file for
            // deletion.
            if (latestFile != null)
              staleFiles.add(latestFile);
            latestFile = candidate;
            latestVersion = candidateVersion;
          }
          else
          {
            staleFiles.add(candidate);
          }
        }
        // Deletion waits until the scan ends; files whose names don't parse and entries that
        // aren't files are never deleted.
        Iterator iterator = staleFiles.iterator();
        while (iterator.hasNext())
          ((File)iterator.next()).delete();
      }
    }
    return latestFile;
  }

  /**
   * Calls onSuccess on each listener in the order they were added.
   */
  final void notifySuccess()
  {
    Exist.b(Exist.a() ? 1 : 0);
    Iterator iterator = this.listeners.iterator();
    while (iterator.hasNext())
      ((IInitializeComponent.IInitFinishListener)iterator.next()).onSuccess();
  }

  /**
   * Null is ignored; adding the same listener twice makes it notified twice.
   */
  public final void addInitFinishListener(IInitializeComponent.IInitFinishListener listener)
    throws SecException
  {
    Exist.b(Exist.a() ? 1 : 0);
    if (listener != null)
      this.listeners.add(listener);
  }

  // Loads a newer downloaded library if it meets the minimum version, otherwise the default one.
  final boolean loadLibrary(ContextWrapper wrapper)
  {
    Exist.b(Exist.a() ? 1 : 0);
    // Without a usable files directory nothing is loaded and the result is false.
    SecEnvironment.DirCheckResult dirCheck = checkFilesDir(wrapper);
    if (dirCheck.available)
    {
      String defaultPath = this.env.getLibPath();
      File defaultFile = new File(defaultPath);
      File latestFile = findLatestLibFile();
      // If the default file's name doesn't parse this is null, which compareVersions treats as
      // lowest, so any downloaded version counts as newer.
      int[] defaultVersion = parseLibVersion(defaultFile.getName());
      String miniVersion = DynamicUpdateLibAdapter.getMiniVersion();
      // Null when no minimum is set or it doesn't parse, in which case every downloaded version
      // passes the minimum check.
      int[] minVersion = null;
      if (miniVersion != null)
        minVersion = parseVersionParts(miniVersion);
      if (latestFile != null)
      {
        int[] latestVersion = parseLibVersion(latestFile.getName());
        // Example: downloaded 5.2.0, minimum 5.1, default 5.1.9 gives 1 and 1, so the downloaded
        // file is tried.
        if ((compareVersions(latestVersion, minVersion) >= 0) && (compareVersions(latestVersion, defaultVersion) > 0))
        {
          // A return of 1 counts as loaded; on any other value the downloaded file is deleted so
          // later runs skip it, and the default is loaded instead.
          if (NativeLibLoader.getInstance().loadLibrary(wrapper, latestFile.getAbsolutePath()) == 1)
            return true;
          latestFile.delete();
        }
      }
      return NativeLibLoader.getInstance().loadLibrary(wrapper, defaultPath) == 1;
    }
    return false;
  }

  final SecEnvironment.DirCheckResult checkFilesDir(ContextWrapper wrapper)
  {
    Exist.b(Exist.a() ? 1 : 0);
    // Stays false unless the directory is seen to exist after creation, including when an
    // exception is thrown.
    SecEnvironment.DirCheckResult result = new SecEnvironment.DirCheckResult();
    result.available = false;
    File filesDir = null;
    try
    {
      filesDir = wrapper.getFilesDir();
      if (filesDir != null)
      {
        if (!filesDir.exists())
          filesDir.mkdir();
        result.available = filesDir.exists();
      }
      else
      {
        // When the wrapper gives no files directory, "<app data dir>/files/" is created by hand.
        SecEnvironment environment = this.env;
        String dataDir = SecEnvironment.getAppDataDir(wrapper);
        StringBuilder builder = new StringBuilder();
        builder.append(dataDir).append("/files/");
        filesDir = new File(builder.toString());
        filesDir.mkdir();
        result.available = filesDir.exists();
      }
    }
    catch (Throwable e)
    {
      e.printStackTrace();
    }
    result.dir = filesDir;
    return result;
  }

  final void notifyError()
  {
    Exist.b(Exist.a() ? 1 : 0);
    Iterator iterator = this.listeners.iterator();
    while (iterator.hasNext())
      ((IInitializeComponent.IInitFinishListener)iterator.next()).onError();
  }

  /**
   * Removes one occurrence only; null is ignored.
   */
  public final void removeInitFinishListener(IInitializeComponent.IInitFinishListener listener)
    throws SecException
  {
    Exist.b(Exist.a() ? 1 : 0);
    if (listener != null)
      this.listeners.remove(listener);
  }

  /**
   * Runnable that initializes the security environment and reports the outcome to the owner's
   * listeners.
   */
  public static final class InitTask
    implements Runnable
  {
    private boolean checked = true;
    private boolean enabled = true;
    private SecLibInitializer owner = null;
    private ContextWrapper context;

    public InitTask(SecLibInitializer owner, ContextWrapper context)
    {
      this.owner = owner;
      this.context = context;
      this.checked = true;
      this.enabled = true;
    }

    @Override
    public final void run()
    {
      Exist.b(Exist.a() ? 1 : 0);
      boolean checkedFlag = this.checked;
      // Nothing happens, and no listener is notified, when enabled is false.
      if (this.enabled)
      {
        try
        {
          SecEnvironment environment = this.owner.env;
          // True notifies success; false notifies error.
          if (SecEnvironment.initialize((Context) this.context))
            this.owner.notifySuccess();
          else
            this.owner.notifyError();
        }
        catch (SecException e)
        {
          e.printStackTrace();
          this.owner.notifyError();
        }
      }
    }
  }
}
