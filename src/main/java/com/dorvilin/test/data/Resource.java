/*
 * Fixed locations of a feature JSON file and a feature TMX file, both resolved inside one local
 * resources directory.
 */
package com.dorvilin.test.data;

import java.io.File;

public class Resource {
    public static final File Dir = new File("E:\\JHScale\\Resources");

    public static final File Tensorflow_Feature_JSON = new File(Dir,"feature.json");

    public static final File Tensorflow_Feature_TMX = new File(Dir,"feature.tmx");


}
