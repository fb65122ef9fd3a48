/*
 * Download operation with the word DWL that packs a list of data models into text, one block per
 * model from the model's own packer. Package frames the models with a header and an END line.
 * Package_No_Reflex does the same using each model's no-reflex packer, falling back to
 * Public_Package when that yields nothing, and its range form lets a caller send the models in
 * slices. add also takes the serial from the DataClass annotation of the models' class, and
 * remove_first lets a consumer drain the list.
 */
package com.dorvilin.common.model.device._inner;

import com.dorvilin.common.annotation.DataClass;
import com.dorvilin.common.model.inter.DataJSONModel;
import com.dorvilin.common.utils.DDataUtils;

import io.swagger.annotations.ApiModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * @Description 公开协议变更操作
 **/
@ApiModel("公开协议变更操作")
public class PublicExecuteModify extends PublicExecute {

    private List<DataJSONModel> models;

    public PublicExecuteModify() {
        super(null, "DWL");
    }

    public PublicExecuteModify(String type) {
        super(type, "DWL");
    }

    public PublicExecuteModify(String type, DataJSONModel... models) {
        this(type);
        add(models);
    }

    public PublicExecuteModify add(DataJSONModel... models) {
        if (models != null && models.length > 0) {
            add(Arrays.asList(models));
        }
        return this;
    }

    public PublicExecuteModify add(List<DataJSONModel> models) {
        if (models != null && !models.isEmpty()) {
            if (this.models == null) {
                this.models = new ArrayList<>();
            }
            this.models.addAll(models);
            try {
                // Uses the first model of this batch. If its class lacks DataClass, the null
                // annotation throws, the trace is printed and the serial stays as it was; a zero
                // serial is also ignored once one is set.
                this.setSerial(models.get(0).getClass().getAnnotation(DataClass.class).serial());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    @Override
    public boolean valid() {
        // Unlike the base class, an operation with no models is not valid.
        return models != null && !models.isEmpty();
    }

    @Override
    public <T extends DataJSONModel> T remove_first(Class<T> clazz) {
        try {
            // Pops the head model; with none left it returns a new instance of clazz, or null if
            // that construction fails.
            return models != null && !models.isEmpty() ? (T) models.remove(0) : clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String Package() {
        List<Field> fields = null;
        StringBuilder buffer = new StringBuilder();
        // This header has no tab after the type, unlike Package_No_Reflex_Top.
        buffer.append(this.getExecute()).append("\t")
                .append(this.getType()).append("\r\n");
        if (models != null && !models.isEmpty()) {
            for (DataJSONModel model : models) {
                if (fields != null) buffer.append(model.Public_Package(fields));
                else buffer.append(model.Public_Package());
            }
        }
        buffer.append("END").append("\t")
                .append(DDataUtils.getSpDWL(this.getType()) != null ? "DWL" : this.getType()).append("\r\n");
        return buffer.toString();
    }

    @Override
    public String Package_No_Reflex() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getExecute()).append("\t")
                .append(this.getType()).append("\t")
                .append("\r\n");
        buffer.append(Package_No_Reflex_Body());
        buffer.append("END").append("\t")
                .append(DDataUtils.getSpDWL(this.getType()) != null ? "DWL" : this.getType()).append("\t")
                .append("\r\n");
        return buffer.toString();
    }

    @Override
    public String Package_No_Reflex(int start, int end) {
        // The full range goes through Package_No_Reflex; slices write the same header and END lines.
        if (start == 0 && end == models.size()) return Package_No_Reflex();
        StringBuffer buffer = new StringBuffer();
        // The header goes only with the first slice and END only with the slice reaching the end.
        // For five models, the calls (0,2) and (2,5) joined give the header, all five blocks and
        // the END line.
        if (start == 0) buffer.append(Package_No_Reflex_Top());
        for (DataJSONModel model : models.subList(start, end)) {
            StringBuilder builder = model.Public_Package_No_Reflex();
            if (builder.length() == 0) {
                buffer.append(model.Public_Package());
            } else {
                buffer.append(builder);
            }
        }
        if (end == models.size()) buffer.append(Package_No_Reflex_Tail());
        return buffer.toString();
    }

    @Override
    public String Package_No_Reflex_Body() {
        StringBuffer buffer = new StringBuffer();
        if (models != null && !models.isEmpty()) {
            for (DataJSONModel model : models) {
                StringBuilder builder = model.Public_Package_No_Reflex();
                // An empty builder means the model gave no no-reflex text, so its Public_Package
                // output is used instead.
                if (builder.length() == 0) {
                    buffer.append(model.Public_Package());
                } else {
                    buffer.append(builder);
                }
            }
        }
        return buffer.toString();
    }

    @Override
    public void clear() {
        if (models != null && !models.isEmpty()) models.clear();
    }

    @Override
    public PublicExecute clone() {
        // The copy shares the models list, so remove_first on one also removes from the other.
        PublicExecute clone = super.clone();
        if (clone != null) {
            ((PublicExecuteModify) clone).setModels(this.getModels());
        }
        return clone;
    }

    @Override
    public int size() {
        return Objects.isNull(models) ? 0 : models.size();
    }

    public List<DataJSONModel> getModels() {
        return models;
    }

    public void setModels(List<DataJSONModel> models) {
        this.models = models;
    }


}
