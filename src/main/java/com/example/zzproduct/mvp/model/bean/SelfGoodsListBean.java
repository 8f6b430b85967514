// Stand-in: only the type is needed here; its fields belong to screens not in this repository.
package com.example.zzproduct.mvp.model.bean;

import lombok.Data;

@Data
public class SelfGoodsListBean {
}
