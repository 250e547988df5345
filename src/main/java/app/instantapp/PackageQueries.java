/*
 * Wraps a Context's PackageManager to look up package info, application info and labels, and
 * answers whether the caller is an instant app. When the binder calling uid equals this process's
 * uid, the answer is computed once per application context and kept in InstantAppCache's static
 * fields under a lock on that class. Any other caller is checked afresh on each call by resolving
 * its uid to a package name. The cache is rebuilt whenever a different application context object
 * is seen.
 */
package app.instantapp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import androidx.annotation.RecentlyNonNull;

import platform.ApiLevel;

public class PackageQueries {
   @RecentlyNonNull
   public final Context context;

   @RecentlyNonNull
   public PackageInfo getPackageInfo( @RecentlyNonNull String pkg, int flags ) throws PackageManager.NameNotFoundException {
      return this.context.getPackageManager().getPackageInfo( pkg, flags );
   }

   @RecentlyNonNull
   public ApplicationInfo getApplicationInfo( @RecentlyNonNull String pkg, int flags ) throws PackageManager.NameNotFoundException {
      return this.context.getPackageManager().getApplicationInfo( pkg, flags );
   }

   @RecentlyNonNull
   public CharSequence getApplicationLabel( @RecentlyNonNull String pkg ) throws PackageManager.NameNotFoundException {
      PackageManager packageManager = this.context.getPackageManager();
      // The label is resolved from application info fetched with flags 0, so an unknown package
      // throws NameNotFoundException.
      return packageManager.getApplicationLabel( packageManager.getApplicationInfo( pkg, 0 ) );
   }

   public PackageQueries( @RecentlyNonNull Context context) {
      this.context = context;
   }

   public boolean isInstantApp() {
      // Outside a binder transaction getCallingUid returns this process's own uid, so in-process
      // calls take the cached branch.
      if ( Binder.getCallingUid() == Process.myUid() ) {
         Context applicationContext = context.getApplicationContext();
         synchronized ( InstantAppCache.class ) {
            Context cachedContext = InstantAppCache.appContext;
            // Contexts are compared by identity, so a second application context object forces a
            // fresh check.
            if ( cachedContext == null || InstantAppCache.instantAppResult == null || cachedContext != applicationContext ) {
               // Clearing first means that if the lookup below throws, the null result makes the
               // next call try again.
               InstantAppCache.instantAppResult = null;
               if ( ApiLevel.hasInstantAppApi() ) {
                  InstantAppCache.instantAppResult = applicationContext.getPackageManager()
                          .isInstantApp();
               } else {
                  try {
                     // Below the API level, the presence of this runtime class on the class loader
                     // is taken to mean instant-app mode.
                     context.getClassLoader().loadClass( "com.google.android.instantapps.supervisor.InstantAppsRuntime" );
                     InstantAppCache.instantAppResult = Boolean.TRUE;
                  } catch ( ClassNotFoundException e ) {
                     InstantAppCache.instantAppResult = Boolean.FALSE;
                  }
               }

               InstantAppCache.appContext = applicationContext;
            }

            return InstantAppCache.instantAppResult;
         }
      } else if ( ApiLevel.hasInstantAppApi() ) {
         String nameForUid = context.getPackageManager()
                 .getNameForUid( Binder.getCallingUid() );
         // getNameForUid returns null for a uid with no package, and that case counts as not an
         // instant app.
         if ( nameForUid != null ) {
            return context.getPackageManager().isInstantApp( nameForUid );
         }

         return false;
      } else {
         return false;
      }
   }
}
