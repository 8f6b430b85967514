// Stand-in: only the type is needed here; its fields belong to screens not in this repository.
package com.example.zzproduct.mvp.model.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Serializable, so it can be put in an Intent extra or a Bundle.
 */
@Data
public class SelfPropertyParameterBean implements Serializable {
}
