// R8 short name of okhttp3.MultipartBody.Part; passes through to it
package body

typealias Part = okhttp3.MultipartBody.Part
