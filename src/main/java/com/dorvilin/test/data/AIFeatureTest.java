/*
 * Scratch utilities for AI feature files in a fixed local directory. `main` runs only `compare`,
 * which prints whether two `.tms` files read to equal text. `write` unpacks one `.tms` file into
 * `DAIFeatureV1` models and prints each model's nick name with its `feature_specials` count.
 */
package com.dorvilin.test.data;

import com.dorvilin.common.model.device._inner.PublicExecute;
import com.dorvilin.common.model.device._inner.PublicExecuteModify;
import com.dorvilin.common.model.device.ai_feature.DAIFeatureV1;
import com.dorvilin.common.model.inter.DataJSONModel;
import com.dorvilin.common.utils.DDataUtils;
import com.dorvilin.common.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AIFeatureTest {

    public static final File Dir = new File("E:\\JHScale\\Resources\\Feature");
    private static File Feature_5 = new File(Dir, "TMS_FD_5.tms");
    private static File Feature_csv_5 = new File(Dir, "TMS_FD_5.csv");
    private static File Feature_10 = new File(Dir, "TMS_FD_10.tms");
    private static File Feature_10_1 = new File(Dir, "TMS_FD_10_1.tms");
    private static File Feature_csv_10 = new File(Dir, "TMS_FD_10.csv");

    public static void main(String[] args) {
        compare();
    }

    private static void compare(){
        String content = FileUtils.reader(Feature_10);
        String content1 = FileUtils.reader(Feature_10_1);
        // Prints `true` only when the second file's text equals the first one's, character for
        // character.
        System.out.println(content1.equals(content));
    }

    public static void write(File tms, File csv){
        String content = FileUtils.reader(tms);
        // Puts a CRLF before every `AIF` followed by a tab, so each such record starts on a new
        // line in the text handed to `Public_UnPackage`.
        content = content.replace("AIF\t","\r\nAIF\t");
        List<PublicExecute> executes = DDataUtils.Public_UnPackage(content);
        // Only the first unpacked entry is read, and it is cast to `PublicExecuteModify`. An empty
        // result throws `IndexOutOfBoundsException`, and any other type throws
        // `ClassCastException`.
        PublicExecuteModify executeModify = (PublicExecuteModify) executes.get(0);
        List<DataJSONModel> models = executeModify.getModels();
        List<String> str = new ArrayList<String>();
        for(DataJSONModel model : models){
            // Every model is cast to `DAIFeatureV1`, so a model of another type stops the loop
            // with `ClassCastException`.
            DAIFeatureV1 feature = (DAIFeatureV1) model;
            System.out.println(String.format("%s-%s",feature.getNick_name(),feature.getFeature_specials().length));
        }


    }

}
