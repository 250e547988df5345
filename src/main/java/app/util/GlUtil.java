/*
 * Groups static helpers for MediaFormat setup, status-code names, elevation offsets on
 * OffsetDrawable backgrounds, sampler creation, media-store URI checks, OpenGL ES buffer and
 * shader setup, and argument checks that throw. compileAndAttachShader ends by calling
 * checkGlError, which logs every queued GL error. The GL helpers need a thread with a current GL
 * context.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.media.MediaFormat;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

import drawables.AlternateSampler;
import drawables.BasicSampler;
import drawables.DefaultSampler;
import drawables.OffsetDrawable;
import overlay.OffsetOverlay;
import sampling.Sampler;

public class GlUtil {
   public static boolean isValidDimensions(int width, int height) {
      boolean valid;
      // Only Integer.MIN_VALUE is rejected on the low side, so negative sizes pass. For example,
      // 512x384 returns true and 513x100 returns false.
      if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
         valid = true;
      } else {
         valid = false;
      }
      return valid;
   }

   // -1 marks a value that is not set
   public static void setIntegerIfSet(MediaFormat format, String key, int value) {
      if (value != -1) {
         format.setInteger( key, value );
      }
   }

   public static void setCsdBuffers(MediaFormat format, List<byte[]> csdBuffers) {
      for ( int index = 0; index < csdBuffers.size(); index++ ) {
         // Buffers get the keys "csd-0", "csd-1" and so on in list order. ByteBuffer.wrap shares
         // each array rather than copying it.
         format.setByteBuffer( "csd-" + index, ByteBuffer.wrap( csdBuffers.get( index ) ) );
      }
   }



   public static String statusCodeToString( int statusCode ) {
      switch ( statusCode ) {
         case -1:
            return "SUCCESS_CACHE";
         case 0:
            return "SUCCESS";
         case 1:
         case 9:
         case 11:
         case 12:
         default:
            // Codes 1, 9, 11 and 12 fall through to the same message as any code not listed.
            return TextConcat.concat( 32, "unknown status code: ", statusCode );
         case 2:
            return "SERVICE_VERSION_UPDATE_REQUIRED";
         case 3:
            return "SERVICE_DISABLED";
         case 4:
            return "SIGN_IN_REQUIRED";
         case 5:
            return "INVALID_ACCOUNT";
         case 6:
            return "RESOLUTION_REQUIRED";
         case 7:
            return "NETWORK_ERROR";
         case 8:
            return "INTERNAL_ERROR";
         case 10:
            return "DEVELOPER_ERROR";
         case 13:
            return "ERROR";
         case 14:
            return "INTERRUPTED";
         case 15:
            return "TIMEOUT";
         case 16:
            return "CANCELED";
         case 17:
            return "API_NOT_CONNECTED";
         case 18:
            return "DEAD_CLIENT";
         case 19:
            return "REMOTE_EXCEPTION";
         case 20:
            return "CONNECTION_SUSPENDED_DURING_CALL";
         case 21:
            return "RECONNECTION_TIMED_OUT_DURING_UPDATE";
         case 22:
            return "RECONNECTION_TIMED_OUT";
      }
   }

   /**
    * The offset is the sum of the elevations of all View ancestors, and the walk stops at the
    * first parent that is not a View. For example, parents with elevations 4 and 2 give 6.
    * updateOffset runs only when the overlay is enabled and the sum has changed.
    */
   public static void updateParentOffset( View view, OffsetDrawable drawable ) {
      OffsetOverlay overlay = drawable.state.overlay;
      boolean enabled = overlay != null && overlay.enabled;
      float parentOffset = 0.0F;
      if (enabled) {
         ViewParent parent = view.getParent();
         while (parent instanceof View) {
            parentOffset += ViewCompat.getElevation( ( View ) parent );
            parent = parent.getParent();
         }
         if (drawable.state.parentOffset != parentOffset) {
            drawable.state.parentOffset = parentOffset;
            drawable.updateOffset();
         }
      }
   }

   public static void setBackgroundOffset( View view, float offset ) {
      Drawable background = view.getBackground();
      // Backgrounds that are not OffsetDrawable are left untouched.
      if (background instanceof OffsetDrawable) {
         OffsetDrawable drawable = ( OffsetDrawable ) background;
         if (drawable.state.offset != offset) {
            drawable.state.offset = offset;
            drawable.updateOffset();
         }
      }
   }

   public static BasicSampler createDefaultSampler() {
      return new BasicSampler(0);
   }

   /**
    * Mode 1 yields AlternateSampler. Mode 0 and every other value yield DefaultSampler.
    */
   public static Sampler createSampler( int mode ) {
      Sampler sampler;
      if (mode != 0) {
         if (mode != 1) {
            sampler = new DefaultSampler();
         } else {
            sampler = new AlternateSampler();
         }
      } else {
         sampler = new DefaultSampler();
      }
      return sampler;
   }

   public static boolean isMediaStoreUri( Uri uri ) {
      return uri != null && "content".equals( uri.getScheme() ) && "media".equals( uri.getAuthority() );
   }

   /**
    * GL needs a direct buffer in native byte order. put leaves the position at the end, so it is
    * reset to 0 for readers to start at the first float.
    */
   public static FloatBuffer createFloatBuffer( float[] vertex_data ) {
      FloatBuffer out = ByteBuffer.allocateDirect( Float.BYTES * vertex_data.length)
              .order( ByteOrder.nativeOrder() )
              .asFloatBuffer()
              .put(vertex_data);
      out.position(0);
      return out;
   }


   public static void compileAndAttachShader( int shaderType, String source, int program ) {
      int shader = GLES20.glCreateShader(shaderType);
      GLES20.glShaderSource(shader, source);
      GLES20.glCompileShader(shader);
      int[] result = new int[] {
         GLES20.GL_FALSE
      };
      GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, result, 0);
      // A failed compile is only logged, and the shader is still attached to the program.
      if (result[0] != GLES20.GL_TRUE) {
         Log.e( "GlUtil", GLES20.glGetShaderInfoLog( shader ) + ", source: " + source );
      }
      GLES20.glAttachShader(program, shader);
      // Deleting an attached shader only flags it, and GL frees it once it is no longer attached
      // to any program.
      GLES20.glDeleteShader(shader);
      checkGlError();
   }

   public static void checkTrue( boolean condition, Object message ) {
      if (!condition) {
         throw new IllegalArgumentException( String.valueOf( message ) );
      }
   }

   public static int checkNonNegative( int value ) {
      if (value < 0) {
         throw new IllegalArgumentException();
      }
      return value;
   }

   public static int checkNonNegative( int value, String message ) {
      if (value < 0) {
         throw new IllegalArgumentException( message );
      }
      return value;
   }

   public static void checkGlError() {
      int error;
      // glGetError returns one error flag per call, so the loop runs until all flags are drained.
      while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
         Log.e("GlUtil", "glError " + GLU.gluErrorString(error));
      }
   }

   public static <T> T checkNotNull( T reference, Object message ) {
      if (reference != null) {
         return reference;
      }
      // String.valueOf turns a null message into the text "null" instead of failing.
      throw new NullPointerException( String.valueOf( message ) );
   }

   public static void checkState( boolean condition, String message ) {
      if (!condition) {
         throw new IllegalStateException( message );
      }
   }
}
